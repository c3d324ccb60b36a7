/*
 * Plain shop record of a car's ids, texts and time fields, with value equality on id, type, name
 * and thumb.
 */
package com.galmeto.kkcommon.shop;

public class Car {
    public int id;

    public String name;

    public String description;

    public String thumb;

    public int type;

    public long startTime;

    public long endTime;

    public long expireTime;

    @Override
    public boolean equals(Object o) {
        // Requires id, type, name and thumb to match, and a null name or thumb on this object
        // makes the result false. description, the three time fields and thumbUrl are ignored.
        if (o instanceof Car) {
            Car car = (Car) o;
            return car.id == this.id && car.type == this.type
                    && (null != this.name && this.name.equals(car.name))
                    && (null != this.thumb && this.thumb.equals(car.thumb));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the same four fields as equals with the usual 31 multiplier, counting null strings
        // as 0.
        int result = this.id;
        result = 31 * result + this.type;
        result = 31 * result + (null != this.name ? this.name.hashCode() : 0);
        result = 31 * result + (null != this.thumb ? this.thumb.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Car:[" + "id=" + this.id + ",name=" + this.name + ",thumb=" + this.thumb + "]";
    }

	public String thumbUrl;
}

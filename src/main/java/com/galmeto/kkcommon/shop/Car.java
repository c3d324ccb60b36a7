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
        // A Car whose name or thumb is null equals no Car, not even itself.
        if (o instanceof Car) {
            Car car = (Car) o;
            return car.id == this.id && car.type == this.type
                    && (null != this.name && this.name.equals(car.name))
                    && (null != this.thumb && this.thumb.equals(car.thumb));
        }
        return false;
    }

    @Override
    public String toString() {
        return "Car:[" + "id=" + this.id + ",name=" + this.name + ",thumb=" + this.thumb + "]";
    }

	public String thumbUrl;
}

/*
 * Mutable key of four public fields. equals and hashCode cover all four, and a null name matches
 * only another null name.
 */
package com.galmeto.meshow.struct;

public class CompositeKey {
    public int type;
    public int subType;
    public String name;
    public long id;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CompositeKey that = (CompositeKey) o;

        if (type != that.type) return false;
        if (subType != that.subType) return false;
        if (id != that.id) return false;
        return name != null ? name.equals(that.name) : that.name == null;
    }

    @Override
    public int hashCode() {
        // Example: type 1, subType 2, a null name and id 3 give 1, then 33, then 1023, then 31713
        // + 3 = 31716.
        int result = type;
        result = 31 * result + subType;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (int)(id ^ (id >>> 32));

        return result;
    }
}

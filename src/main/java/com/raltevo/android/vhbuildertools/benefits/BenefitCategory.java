package com.raltevo.android.vhbuildertools.benefits;

/**
 * One row of the benefits area filter: a fixed choice (all, by distance) or an area of the 111
 * response, by id and display name.
 */
public class BenefitCategory {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

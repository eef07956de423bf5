/*
 * Holds one Name string with no annotation, so JSON mapping follows the field name.
 */
package com.lantetix.milap.response.model;

public class GeEmployeeTypeResponseModel {
    private String Name;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}

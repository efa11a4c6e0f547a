package com.melrovo.passenger.model.bean;

/**
 * One entry of a server dictionary (querySysDict?type=...): value, label, description and type.
 * isSelected is not from the server; the cancel-reason list keeps its choice in it.
 */
public class SystemDictInfoBean {
    private String value;
    private String label;
    private String description;
    private String type;
    /**
     * Public and mutable so the list can toggle the choice in place. Parsing sets it to false, so
     * a reloaded list loses the choice.
     */
    public boolean isSelected;

    public String getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    public String getDescription() {
        return description;
    }

    public String getType() {
        return type;
    }

    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public String toString() {
        return "SystemDictInfoBean{" +
                "value='" + value + '\'' +
                ", label='" + label + '\'' +
                ", description='" + description + '\'' +
                ", type='" + type + '\'' +
                ", isSelected=" + isSelected +
                '}';
    }
}

package com.melrovo.passenger.versionupdate;

/**
 * The newest app version from the dictionary entry kyuserEdition: value is its version code,
 * description the update text.
 */
public class VersionBean {
    /**
     * The update text shown to the user.
     */
    private String description;
    private String label;
    private String type;
    /**
     * The version code as a string. getCurrentVersionCode gives an int, so this must be parsed
     * before the two are compared.
     */
    private String value;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

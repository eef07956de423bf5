package com.lantetix.milap.model;

/**
 * Model Class for Birthday Api
 *
 */
public class BirthdayModel extends BaseModel {
    /**
     * There is no SerializedName here, so the JSON key is the field name Flag itself. Renaming the
     * field renames the key.
     */
    private String Flag;

    /**
     * Getting the flag val
     *
     * @return - flag val
     */
    public String getFlag() {
        return Flag;
    }

    /**
     * Setting the flag val
     *
     * @param flag - flag value
     */
    public void setFlag(String flag) {
        Flag = flag;
    }
}

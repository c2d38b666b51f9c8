/*
 * Maps the type names used in survey data, such as "radio_group", to enum constants and then to
 * ViewHolderType integer codes. Matching is case-insensitive, and any unknown name is shown as
 * static text.
 */
package com.syletia.laquesis.surveys.utits;

public enum RecyclerViewItemType {

    STATICTEXT("static_text"),
    RADIO("radio_group"),
    RATING("rating"),
    CHECKBOX("checkbox_group"),
    SINGLEINPUT("single_input"),
    MULTILINE("multiline_input");

    private String mType;

    RecyclerViewItemType(String type) {
        mType = type;
    }

    public String getText() {
        return mType;
    }

    /**
     * Compares against each constant's text ignoring case, so "RADIO_GROUP" also gives RADIO.
     * Returns null when nothing matches, including for null input.
     */
    public static RecyclerViewItemType fromString(String text){
        for(RecyclerViewItemType type:RecyclerViewItemType.values()){
            if(type.getText().equalsIgnoreCase(text))
                return type;
        }
        return null;
    }

    public static int getType(String typeName){
        RecyclerViewItemType type = fromString(typeName);
        // Unknown or null names fall back to the static-text view type rather than failing.
        if (type == null) {
            return ViewHolderType.STATIC_TEXT.getValue();
        }
        switch (type){
            case STATICTEXT:
                return ViewHolderType.STATIC_TEXT.getValue();
            case RADIO:
                return ViewHolderType.RADIO.getValue();
            case RATING:
                return ViewHolderType.RATING.getValue();
            case CHECKBOX:
                return ViewHolderType.CHECKBOX.getValue();
            case SINGLEINPUT:
                return ViewHolderType.SINGLELINE_INPUT.getValue();
            case MULTILINE:
                return ViewHolderType.MULTILINE_INPUT.getValue();
        }
        // Every current constant returns inside the switch, so this line is reached only by a
        // constant that has no case.
        return 1;
    }
}

/*
 * A value object pairing an error name with its description. It is built either from an ErrorCode
 * constant, using its enum name and text, or from two arbitrary strings. Equality and hashing use
 * both fields and accept nulls.
 */
package com.amazon.tv.devicecontrol.dummy;

public class ErrorInfo {

    public final String name;

    public final String description;

    public ErrorInfo(ErrorCode errorCode) {
        this.name = errorCode.name();
        this.description = errorCode.getDescription();
    }

    public ErrorInfo(String name, String description) {
        this.name = name;
        this.description = description;
    }

    public String getName() {
        return name;
    }

    /**
     * Lets a subclass refuse equality with a plain ErrorInfo. equals checks it on the other
     * object, so the relation stays symmetric.
     */
    protected boolean canEqual(Object other) {
        return other instanceof ErrorInfo;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ErrorInfo)) return false;
        ErrorInfo other = (ErrorInfo)o;
        if (!other.canEqual(this)) return false;
        Object this$name = getName(), other$name = other.getName();
        if ((this$name == null) ? (other$name != null) : (!this$name.equals(other$name)))
            return false;
        Object this$description = getDescription(), other$description = other.getDescription();
        return !((this$description == null) ? (other$description != null) : (!this$description.equals(other$description)));
    }

    @Override
    public int hashCode() {
        // For example, both fields null gives (59 + 43) * 59 + 43 = 6061.
        int PRIME = 59;
        Object $name = getName();
        int result = PRIME + (($name == null) ? 43 : $name.hashCode());
        Object $description = getDescription();
        result = result * PRIME + (($description == null) ? 43 : $description.hashCode());
        return result;
    }
}

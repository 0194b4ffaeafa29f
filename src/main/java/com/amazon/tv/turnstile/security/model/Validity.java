/*
 * Gson body part for a certificate's validity period, always of type DAYS, with the count given by
 * the builder or constructor.
 */
package com.amazon.tv.turnstile.security.model;

import com.google.gson.annotations.SerializedName;

import lombok.ToString;

/**
 * {@link Validity} models the validity field that will be needed for the certificate request
 * body.
 */
class Validity {
    @SerializedName("Type")
    private String type = "DAYS";
    /**
     * Under Gson's default settings, a null value is left out of the JSON.
     */
    @SerializedName("Value")
    private Long value;

    public Validity(Long value) {
        this.value = value;
    }

    public static ValidityBuilder builder() {
        return new ValidityBuilder();
    }

    @ToString
    public static class ValidityBuilder {
        private Long value;

        ValidityBuilder() {
        }

        public ValidityBuilder value(Long value) {
            this.value = value;
            return this;
        }

        public Validity build() {
            return new Validity(value);
        }
    }

}

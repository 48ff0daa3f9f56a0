package com.facebook.ads;

/** Audience Network stand-in (an ad service, not rebuilt here): why no ad came. */
public class AdError {

    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}

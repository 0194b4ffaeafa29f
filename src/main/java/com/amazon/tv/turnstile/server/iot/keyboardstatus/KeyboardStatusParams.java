/*
 * Holds one keyboard status snapshot. Lombok strips the m prefix, so the accessors are
 * keyboardLayoutType(), getLabelText() and isVisible(), and @Data adds setters, equals and
 * toString.
 */
package com.amazon.tv.turnstile.server.iot.keyboardstatus;

import com.amazon.tv.turnstile.remote.InputType;
import com.amazon.tv.turnstile.server.iot.authorization.ConsentType;

import lombok.Builder;
import lombok.Data;
import lombok.Getter;
import lombok.experimental.Accessors;

@Builder
@Getter
@Data
@Accessors(prefix = "m")
public class KeyboardStatusParams {
    private InputType mKeyboardLayoutType;
    private String mLabelText;
    private boolean mVisible;
    private boolean mRestricted;
    private ConsentType mConsentType;
}

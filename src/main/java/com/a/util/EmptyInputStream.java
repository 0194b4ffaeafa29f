package com.a.util;

import java.io.ByteArrayInputStream;

/**
 * The constructor is protected, so only subclasses or same-package code can create an instance.
 */
public class EmptyInputStream extends ByteArrayInputStream {

    protected EmptyInputStream() {
        super(new byte[0]);
    }
}

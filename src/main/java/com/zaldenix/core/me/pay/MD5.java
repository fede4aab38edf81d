package com.zaldenix.core.me.pay;

/** The pay screens' name for core.util.MD5 (lower-case hex MD5 of the UTF-8 text). */
public class MD5 extends com.zaldenix.core.util.MD5 {
}

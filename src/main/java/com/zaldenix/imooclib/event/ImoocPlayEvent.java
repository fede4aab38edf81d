package com.zaldenix.imooclib.event;

/**
 * Posted when course audio starts playing, so other players pause.
 */
public class ImoocPlayEvent {
}

package com.norsatro.shayarifordosti.utility;

/**
 * Declared by the adapters and never used.
 */
public class RoundImage {
}

// Stand-in for the Audience Network ad SDK, which exists to reach an ad server that cannot be had
// here: no network call; it hands out one plain test ad. Only the members this app calls.
package com.facebook.ads;

public class AdError {
}

// Stand-in for the Vungle SDK, which can't be had here: the settings of a load or play; none are used.
package com.vungle.warren;

public class AdConfig {
}

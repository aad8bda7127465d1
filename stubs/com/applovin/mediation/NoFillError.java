// Stand-in for the AppLovin MAX ad SDK, which no registry serves: it never fills an ad.
package com.applovin.mediation;

/** The only answer this stand-in gives to a load: no ad to show. */
public class NoFillError implements MaxError {
}

// Stand-in for the AppLovin MAX ad SDK, which no registry serves: it never fills an ad.
package com.applovin.mediation;

public interface MaxError {
}

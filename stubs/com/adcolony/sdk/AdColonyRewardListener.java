// Stand-in for the AdColony SDK, which can't be had here: told of the reward of a played ad.
package com.adcolony.sdk;

public interface AdColonyRewardListener {
    void onReward(AdColonyReward reward);
}

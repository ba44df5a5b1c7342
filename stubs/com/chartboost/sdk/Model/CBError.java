// Stand-in for Chartboost's errors.
package com.chartboost.sdk.Model;

public class CBError {
	public enum CBImpressionError {
		INTERNET_UNAVAILABLE
	}
}

package com.sydetec.core.signature;

import java.util.List;

/**
 * Immutable outcome of one evaluation. After a threshold-0 short-circuit, matchedSignatures holds
 * every rule.
 */
public class MatchResult {

	public final boolean matched;
	public final double score;
	public final String reason;
	public final List<ApiRule> matchedSignatures;
	
	MatchResult(boolean matched,double score,List<ApiRule> matchedSignatures,String reason) {
		this.matched=matched;
		this.score=score;
		this.reason=reason;
		this.matchedSignatures=matchedSignatures;
	}

}

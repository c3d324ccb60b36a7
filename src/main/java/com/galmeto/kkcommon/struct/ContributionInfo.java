/*
 * Groups WinningContribution entries with a shared path prefix string.
 */
package com.galmeto.kkcommon.struct;

import java.io.Serializable;
import java.util.ArrayList;

public class ContributionInfo implements Serializable {

	public String pathPrefix;
	public ArrayList<WinningContribution> winningContributionList;
}

/*
 * Holds one futures contract's delivery month index with its first notice and last trade dates,
 * all fixed by the constructor and read back through getters.
 */
package com.symero.ck.commodity;

import java.util.Date;

public class FuturesContract {

	Date firstNoticeDate;
	Date lastTradeDate;
	int monthIndex;

	public FuturesContract(int withMonthIndex, Date withFirstNoticeDate, Date withLastTradeDate) {
		monthIndex = withMonthIndex;
		firstNoticeDate = withFirstNoticeDate;
		lastTradeDate = withLastTradeDate;
	}

	public Date getLastTradeDate() {
		return lastTradeDate;
	}

	public Date getFirstNoticeDate() {
		return firstNoticeDate;
	}

	public int getMonthIndex() {
		return monthIndex;
	}

}

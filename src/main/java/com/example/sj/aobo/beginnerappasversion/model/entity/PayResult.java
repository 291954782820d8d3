/*
 * Holds three string values taken from a map. The constructor copies only the keys resultStatus,
 * result and memo and ignores any others, and the setters can change the values afterwards.
 */
package com.example.sj.aobo.beginnerappasversion.model.entity;

import java.util.Map;

public final class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        // A null map is accepted and leaves all three fields null.
        if (rawResult != null) {
            for (String key : rawResult.keySet()) {
                switch (key) {
                    case "resultStatus":
                        resultStatus = rawResult.get(key);
                        break;
                    case "result":
                        result = rawResult.get(key);
                        break;
                    case "memo":
                        memo = rawResult.get(key);
                        break;
                }
            }
        }
    }

    @Override
    public String toString() {
        // Fields that were never set print as the word null; e.g. resultStatus A, memo B and
        // result C give resultStatus={A};memo={B};result={C}.
        return "resultStatus={" + resultStatus + "};memo={"
                + memo + "};result={" + result + "}";
    }

    /**
     * @return the resultStatus
     */
    public final String getResultStatus() {
        return resultStatus;
    }

    /**
     * @param resultStatus the resultStatus to set
     */
    public final void setResultStatus(String resultStatus) {
        this.resultStatus = resultStatus;
    }

    /**
     * @return the memo
     */
    public final String getMemo() {
        return memo;
    }

    /**
     * @param memo the memo to set
     */
    public final void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * @return the result
     */
    public final String getResult() {
        return result;
    }

    /**
     * @param result the result to set
     */
    public final void setResult(String result) {
        this.result = result;
    }
}

package com.at.botw.interfaces;

/**
 * Callback for the AllAysncTask request; each method receives the raw server response.
 */
public interface ReportResponse {
    void resultReportCategory(String result);

    void resultReportSubmit(String result);
}

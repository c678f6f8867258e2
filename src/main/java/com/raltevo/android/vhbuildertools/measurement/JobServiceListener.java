/*
 * Lets a job host delegate to a listener whether a job may stop, how a JobParameters job finishes
 * with a reschedule choice, and how an Intent is handled.
 */
package com.raltevo.android.vhbuildertools.measurement;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobServiceListener {
    boolean canStopJob(int i);

    void finishJob(JobParameters jobParameters, boolean reschedule);

    void handleIntent(Intent intent);
}

// Stand-in for the data transport's upload job service: runs the upload off the main thread, then finishes the job.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;

import app.core.TaskRunnable;

public class JobInfoSchedulerService extends JobService {
    public static Runnable upload = () -> { };

    @Override
    public boolean onStartJob(JobParameters params) {
        new Thread(() -> {
            upload.run();
            new TaskRunnable(this, 25, params).run();
        }).start();
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return true;
    }
}

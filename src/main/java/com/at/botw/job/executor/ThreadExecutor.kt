package com.at.botw.job.executor

import java.util.concurrent.Executor

/**
 * Thread abstraction created to change the execution context from any thread to any thread.
 * Typically, you execute interactors in a worker (or background) thread and return the final
 * result in the main thread.
 */
interface ThreadExecutor : Executor

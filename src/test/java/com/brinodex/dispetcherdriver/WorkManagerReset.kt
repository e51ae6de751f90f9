package com.brinodex.dispetcherdriver

import androidx.work.impl.WorkManagerImpl
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Robolectric gives each test a new Application, while WorkManager keeps its instance in static
 * fields: before each test the last one's work is cancelled and the instance dropped, so that the
 * app's own configuration starts a new one on first use.
 */
class WorkManagerReset : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        WorkManagerImpl.getInstance()?.cancelAllWork()
        WorkManagerImpl.setDelegate(null)
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
    }
}

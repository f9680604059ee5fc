package app.payment

import app.lifecycle.ActivityLifecycleTracker

/**
 * The app's way to the payment screens: it holds the tracker of the activity in front, from which
 * the payment flows are started. The application component builds one as its feature
 * configuration service and hands it to the feature rules together with the configuration
 * repository.
 */
class PaymentNavigator(val activityTracker: ActivityLifecycleTracker)

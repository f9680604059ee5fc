/*
 * Exposes six composable lambdas, each built once inside a private holder object and then reused
 * by every caller. Four of them render a single string or icon resource. The card-details and
 * driver-details lambdas call showPayOfferContent and showDriverDetails with fixed literal values.
 * The card-details lambda also passes the three do-nothing actions, so taps in that content have
 * no effect.
 */
package app.pairing

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.passenger.theme.PassengerAppTheme
import com.apcurium.MK.ACTaxi.R

object PairingComposableLambdas {
    val destinationFieldLambda = DestinationFieldTextLambda.INSTANCE
    val destinationIconLambda = DestinationIconLambda.INSTANCE
    val cardDetailsLambda = CardDetailsLambda.INSTANCE
    val paymentMethodsTitleLambda = PaymentMethodsTitleLambda.INSTANCE
    val arrowDownIconLambda = ArrowDownIconLambda.INSTANCE
    val driverDetailsLambda = DriverDetailsLambda.INSTANCE

    /**
     * Each holder object creates its lambda once when the object is first loaded, not on each
     * access.
     */
    private object DestinationFieldTextLambda {
        val INSTANCE: @Composable () -> Unit = {
            Text(text = stringResource(R.string.pair_pay_destination_field_input))
        }
    }

    private object DestinationIconLambda {
        /**
         * A null contentDescription marks the icon as decorative, so accessibility services skip
         * it.
         */
        val INSTANCE: @Composable () -> Unit = {
            Icon(painter = painterResource(R.drawable.ic_destination), contentDescription = null)
        }
    }

    private object CardDetailsLambda {
        /**
         * Every argument is a fixed literal; the three click handlers are EmptyAction, NoOpAction
         * and IdleAction, so no click reaches a view model.
         */
        val INSTANCE: @Composable () -> Unit = {
            showPayOfferContent(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        PassengerAppTheme.dimens.dimension57,
                    ),
                driverAndCarDetails = "12345 Audi Q5 - Black",
                imageUrl = "",
                plate = "123455",
                registrationPlate = "LOL231",
                paymentMethod = "Visa ****4242",
                paymentMethodIcon = R.drawable.ic_card_amex_small,
                destination = "destination",
                fare = "CA$4.80",
                onPaymentMethodClick = EmptyAction,
                onDestinationClick = NoOpAction,
                onPayNowClick = IdleAction,
            )
        }
    }

    private object PaymentMethodsTitleLambda {
        val INSTANCE: @Composable () -> Unit = {
            Text(text = stringResource(R.string.payment_methods_screen_title))
        }
    }

    private object ArrowDownIconLambda {
        /**
         * Decorative like the destination icon, since no content description is given.
         */
        val INSTANCE: @Composable () -> Unit = {
            Icon(painter = painterResource(R.drawable.ic_arrow_down), contentDescription = null)
        }
    }

    private object DriverDetailsLambda {
        /**
         * Fixed literal values as well, with no callbacks passed.
         */
        val INSTANCE: @Composable () -> Unit = {
            showDriverDetails(
                driverAndCarDetails = "Bart - 12345 Audi Q5 - Black",
                plate = "123455",
                imageUrl = "",
                registrationPlate = "LOL231",
            )
        }
    }
}

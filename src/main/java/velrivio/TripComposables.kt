/*
 * Holds composable lambdas for a trip screen. One renders a payment method item or, while none
 * exists, a loading animation. Another builds fixed sample driver and card data and passes them,
 * with empty actions, to TripCardComposable. A third wraps that sample lambda in a Surface, so the
 * sample is reused rather than rebuilt. No state is shared between them.
 */
package velrivio

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import app.booking.model.DriverDetailsInfoModel
import app.passenger.theme.Dimens
import app.passenger.theme.PassengerAppTheme
import app.paymentmethods.PaymentMethodItemModel
import app.payment5.CardBrand as CardBrand2
import app.ride.ui.RideMessageView
import app.toolbar.BadgeModel
import app.toolbar.OptionCellModel
import evlarel.CellModel
import com.apcurium.MK.ACTaxi.R
import com.belronex.core.domain.model.payment.DomainCard
import com.belronex.passengerapp.presentation.composables.utils.LoadingAnimation

/**
 * A plain object, so each lambda is created once and shared by every caller.
 */
object TripComposables {
  /**
   * Takes a nullable payment method item inside an AnimatedVisibilityScope; null is treated as
   * still loading.
   */
  val driverContent: @Composable AnimatedVisibilityScope.(PaymentMethodItemModel?) -> Unit = { driver ->
          driver?.let {
            // Renders the item unselected, capped at two lines, at the dimension62 image size.
            RideMessageView.renderCard(
                card = it,
                imageSize = Dimens.dimension62,
                isSelected = false,
                maxLines = 2,
            )
        } ?: run {
            // Dot colour is read from the theme's local colours at composition time.
            LoadingAnimation(
                color = PassengerAppTheme.localColors.current.colorState02.value,
                dotSize = 10f,
            )
        }
      }
  /**
   * Builds the same sample driver, tip and card on every composition; both option actions are
   * empty, and payment selection is ignored through IgnoreResultLambda.
   */
  val footerContent: @Composable () -> Unit = {
          val driver = DriverDetailsInfoModel(
                  eta = 1,
              driverName = "Travis Bickle",
              driverFirstName = "Travis",
              driverLastName = "Bickle",
              driverImageUrl = "https://cdn.example/images/consumergeneral/driver.png",
              driverRating = 4,
              vehicleId = "Vehicle ID: 12345",
              vehicleInfo = "Skoda Octavia - Black",
              driverId = "Driver ID: 679764",
              )
          val payment = DomainCard(
                  id = "1",
                  last4 = "1234",
              brand = CardBrand2.VISA,
          )
          TripCardComposable(
              title = "Enjoy your trip!",
              driver = driver,
              tip = CellModel(
                      title = "Tip: ",
                      subtitle = "\$1",
                  ),
              actions = listOf(
                  OptionCellModel(
                      R.drawable.ic_cancel,
                      "Cancel",
                      BadgeModel(),
                      NoOpAction,
                  ),
                  OptionCellModel(
                      R.drawable.ic_driver_call,
                      "Phone",
                      BadgeModel(),
                      onClick = NoOpCallbackAction,
                  ),
              ),
              currentCard = payment,
              onSelected = IgnoreResultLambda,
              )
      }

  // Sample trip card shown inside a surface
  val previewContent: @Composable () -> Unit = {
          Surface(content = footerContent)
      }
}

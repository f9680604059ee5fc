/*
 * Shows a route as a vertical timeline beside a column of disabled address fields.
 * RouteStopsFromState orders pickup, vias and destination into one list for RouteStops. RouteStops
 * pairs a narrow Spacer, which paints one marker per stop and connectors between neighbours, with
 * a Column of fields. Marker positions come only from the spacer's height, so they line up with
 * the fields only while all fields share one height and both use the same spacing.
 */
package addcard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import app.passenger.theme.Dimens
import app.passenger.theme.localColors
import app.ride.ui.FormInputTextField
import app.toolbar.AddressInputFieldModel
import app.ui.modifier.matchIntrinsicHeight

@Composable
fun RouteStopsFromState(
    pickupState: State<AddressInputFieldModel>,
    viasState: State<List<AddressInputFieldModel>>,
    destinationState: State<AddressInputFieldModel>,
) {
    // Order matters: index 0 gets the start dot, the last index the end dot, and vias the rings
    // between. Reading each .value here recomposes this function when any of the three states
    // changes.
    val routes = ArrayList<AddressInputFieldModel>()
    routes.add(pickupState.value)
    routes.addAll(viasState.value)
    routes.add(destinationState.value)

    RouteStops(routes = routes)
}

@Composable
fun RouteStops(routes: List<AddressInputFieldModel>) {
    Row(
      modifier = Modifier.padding(horizontal = Dimens.dimension65).matchIntrinsicHeight(),
      horizontalArrangement = Arrangement.spacedBy(Dimens.dimension57),
    ) {
        val borderColor = localColors.current.getColorState02()

        Spacer(
          modifier = Modifier
              .width(Dimens.dimension58)
              .fillMaxHeight()
              .drawBehind {
                  // Must match the Column's spacedBy value below, or markers drift away from their
                  // fields.
                  val spacingBetweenItems = Dimens.dimension65.toPx()

                  // Example: 3 stops, spacing 16 px, spacer 300 px tall gives total spacing 32,
                  // each slot (300-32)/3 ≈ 89.3 px and half ≈ 44.7 px. With one stop there is no
                  // spacing and the whole height is one slot.
                  val totalSpacing = spacingBetweenItems * (routes.size - 1)
                  val heightForItems = size.height - totalSpacing
                  val height = heightForItems / routes.size
                  val halfHeight = height / 2F

                  // One marker per stop: first and last are filled dots, stops in between are rings.
                  val positions = ArrayList<Offset>()
                  routes.forEachIndexed { index, _ ->
                      val point = (spacingBetweenItems * index) + (index * height)
                      val center = Offset(x = size.width / 2F, y = point + halfHeight)

                      if (index != 0 && index != routes.size - 1) {
                          drawCircle(
                              color = borderColor,
                              radius = 4.dp.toPx(),
                              center = center,
                              style = Stroke(width = 2.dp.toPx())
                          )
                      } else {
                          // No radius is given, so DrawScope uses half the spacer's smaller side,
                          // making the end dots as wide as the spacer.
                          drawCircle(
                              color = borderColor,
                              center = center
                          )
                      }
                      positions.add(center)
                  }

                  // Connectors between markers: solid when both stops are filled, dashed otherwise.
                  var previous: Pair<AddressInputFieldModel, Offset>? = null
                  positions.forEachIndexed { index, currentOffset ->
                      val last = previous
                      if (last != null) {
                          val previousOffset = last.second
                          // Lines are pulled in by half the spacer width, the filled dot's radius,
                          // so they meet the end dots' edges. Rings are smaller, so a gap remains
                          // around them.
                          val start = previousOffset.copy(y = previousOffset.y + Dimens.dimension58.toPx() / 2F)
                          val end = currentOffset.copy(y = currentOffset.y - Dimens.dimension58.toPx() / 2F)

                          // routes[index] lines up with positions[index] because both lists were
                          // built in the same order. A segment is solid only when the stops at
                          // both ends have an address set; otherwise it is dashed, 10 px on and 10
                          // px off.
                          if (last.first.isAddressSet && routes[index].isAddressSet) {
                              drawLine(
                                  color = borderColor,
                                  start = start,
                                  end = end,
                                  strokeWidth = 1.5.dp.toPx()
                              )
                          } else {
                              drawLine(
                                  color = borderColor,
                                  start = start,
                                  end = end,
                                  strokeWidth = 1.5.dp.toPx(),
                                  pathEffect = PathEffect.dashPathEffect(floatArrayOf(10F, 10F), 0F)
                              )
                          }
                      }
                      previous = Pair(routes[index], currentOffset)
                  }
              }
        )

        Column(verticalArrangement = Arrangement.spacedBy(Dimens.dimension65)) {
            // Fields are disabled and each gets a new FocusRequester, so they only display the
            // stop text and its action icon.
            routes.forEach { stop: AddressInputFieldModel ->
                FormInputTextField(
                    enabled = false,
                    model = stop.inputFieldModel,
                    icon = stop.action,
                    focusRequester = FocusRequester()
                )
            }
        }
    }
}

/*
 * Renders a vertical list of toolbar menu actions in Compose. showLiveData observes a LiveData of
 * action models and hands each emitted snapshot to showList. showList lays the entries out lazily
 * and draws each one through showItem. Each row is clickable and shows an icon tinted by the
 * action type beside a single-line label that is ellipsized when too long.
 */
package app.ride.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.lifecycle.LiveData
import app.passenger.theme.Dimens
import app.passenger.theme.PassengerAppTheme
import app.toolbar.ListItemActionModel
import app.toolbar.ListItemActionType as MenuItemType

@Composable
fun showLiveData(liveData: LiveData<List<ListItemActionModel>>) {
  // The initial value is an empty list, so the column renders nothing until the LiveData emits.
  val observedList:List<ListItemActionModel> by liveData.observeAsState(listOf())
  showList(observedList )
}

@Composable
fun showList(observedList:List<ListItemActionModel>) {
  LazyColumn(modifier = Modifier.padding(top = Dimens.spacingM
    , bottom = Dimens.spacingL)) {
    // display the list
    items(observedList.size, key = null, contentType = IndexedItemFactory(NullKeyProvider, observedList)) {
      val item = observedList[it]
      showItem(item)
    }
  }
}

@Composable
fun showItem(item: ListItemActionModel) {

  Row(modifier = Modifier
      .fillMaxWidth()
      .clickable {
        item.onClick.invoke()
      }
      .padding(horizontal = Dimens.spacingL, vertical = Dimens.spacingS),
      verticalAlignment = Alignment.CenterVertically
  ) {
    Icon(
        // the icon
        painter = painterResource(id = item.icon.resourceId),
        contentDescription = "",
        modifier = Modifier.padding(end = Dimens.spacingM),
        tint =
        when (item.type) {
          // Destructive actions take a separate tint, while normal ones share the color that the
          // label text always uses.
          MenuItemType.DESTRUCTIVE -> PassengerAppTheme.colors.colorState07.value
          MenuItemType.NORMAL -> PassengerAppTheme.colors.colorState02.value
        })
    Text(
        text = item.text,
        color = PassengerAppTheme.colors.colorState02.value,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = PassengerAppTheme.typography.h3
    )
  }
}

/*
 * Keeps composable lambdas as reusable values: the label for the search-driver input, hash and
 * search icons, and a private search-results composable built with one empty item, an empty query
 * and no-op callbacks.
 */
package app.zalvera

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.apcurium.MK.ACTaxi.R

object ZalveRaComposables {

    private val searchBarLambda = @Composable {
        DriverSearchResults(
            items = listOf(PairingInfoSuggestionsItem()),
            onQueryChange = {},
            query = ""
        ) { _, _ -> }
    }

    val searchDriverTextLambda = @Composable {
        Text(
            text = stringResource(R.string.pair_pay_search_driver_input),
        )
    }

    /**
     * A null contentDescription makes accessibility services treat the icon as decorative.
     */
    val hashIconLambda = @Composable {
        Icon(
            painter = painterResource(R.drawable.ic_hash),
            contentDescription = null
        )
    }

    val searchIconLambda = @Composable {
        Icon(
            painter = painterResource(R.drawable.ic_search),
            contentDescription = null
        )
    }

}

/*
 * Holds the purchase sheet's fixed composable pieces as lambdas in one object. Each lambda is
 * created once and passed into the sheet as a slot. Alongside them are the buy button's label and
 * the two functions that open the policy and terms pages. The RowScope receivers mean the close,
 * privacy, terms and dismiss slots can only be called from inside a Row, such as a Material3
 * button's content; checkIcon and errorTitle have no receiver. All the text comes from string
 * resources, so it follows the device language.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.welmero.instagrids.R

/** The fixed pieces of the purchase sheet (PurchaseComposables.PurchaseContent and BillingErrorBanner). */
object PurchaseSlots {
    /**
     * The close icon's content description comes from a string resource, so screen readers
     * announce it; the check icon below has none.
     */
    @JvmField
    val closeIcon: @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.feature_purchase_close))
    }

    /**
     * The check is tinted with the theme's primary colour and drawn at 16dp inside 4dp of padding
     * on each side, so each use takes 24dp.
     */
    @JvmField
    val checkIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.Check, contentDescription = null, modifier = Modifier.padding(4.dp).size(16.dp),
            tint = MaterialTheme.colorScheme.primary)
    }

    @JvmField
    val privacyPolicyText: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.feature_purchase_privacy_policy)) }

    @JvmField
    val termsText: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.feature_purchase_terms_of_use)) }

    @JvmField
    val dismissText: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.feature_purchase_not_now)) }

    @JvmField
    val errorTitle: @Composable () -> Unit = { Text(stringResource(R.string.feature_purchase_error_title)) }
}

/** The buy button's label. */
@Composable
fun PurchaseButtonLabel(selectedPlan: MutableState<PlanModel?>) {
    Text(
        text = stringResource(R.string.feature_purchase_continue),
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.titleMedium,
    )
}

/** Opens the privacy policy page. */
fun openPrivacyPolicy(context: Context) =
    PurchaseComposables.openUrl(context, context.getString(R.string.privacy_policy_web_url))

/** Opens the terms of use page. */
fun openTerms(context: Context) =
    PurchaseComposables.openUrl(context, context.getString(R.string.feature_purchase_terms_url))

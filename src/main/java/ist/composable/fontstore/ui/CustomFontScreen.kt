package ist.composable.fontstore.ui

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.welmero.instagrids.R

/**
 * The Custom tab: imports a font file (.ttf/.otf) or a zip of fonts picked by the user. Importing is
 * a pro feature, so an unpaid user is sent to [onPurchaseRequired] instead of the file picker.
 */
@Composable
fun CustomFontScreen(
    viewModel: FontViewModel,
    proBadge: @Composable (Modifier) -> Unit,
    padding: PaddingValues,
    config: FontStoreIconConfig,
    onPurchaseRequired: () -> Unit,
) {
    val isPurchased by viewModel.isPurchased.collectAsState()
    val installState by viewModel.installState.collectAsState()
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null) viewModel.installCustomFont(uri)
    }
    val state = installState
    val installing = state is FontViewModel.InstallState.Installing && state.fontId == -1
    Column(modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp)) {
        Text(stringResource(R.string.feature_fontstore_custom_hint), style = MaterialTheme.typography.bodyMedium)
        Spacer(Modifier.height(16.dp))
        Button(
            onClick = {
                if (isPurchased) {
                    launcher.launch(arrayOf("font/ttf", "font/otf", "application/zip", "application/octet-stream"))
                } else {
                    onPurchaseRequired()
                }
            },
            enabled = !installing,
        ) {
            ModuleIcon(config.importIcon, null, Modifier.size(18.dp))
            Spacer(Modifier.width(8.dp))
            Text(stringResource(R.string.feature_fontstore_custom_pick))
            if (!isPurchased) proBadge(Modifier.padding(start = 8.dp))
        }
        Spacer(Modifier.height(16.dp))
        if (installing) {
            Text(stringResource(R.string.feature_fontstore_custom_installing))
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth().padding(top = 8.dp))
        } else if (state is FontViewModel.InstallState.Error && state.fontId == -1) {
            Text(state.message, color = MaterialTheme.colorScheme.error)
        }
    }
}

package unnamed;

import androidx.activity.ComponentActivity;

/** The base of the Compose host activities (MainActivity): a ComponentActivity. */
public abstract class BaseActivity extends ComponentActivity {
}

/*
 * Action that passes a new AppConfig to the callback: kind 0 builds one from config.base with 14,
 * and any other kind uses AppConfig.copy of config with 11.
 */
package unnamed;

public final class ConfigUpdateAction implements Action {
    public final int kind;
    public final AppConfig config;
    public final Function1 callback;

    /**
     * The parameter order puts callback before config.
     */
    public ConfigUpdateAction(int kind, Function1 callback, AppConfig config) {
        this.kind = kind;
        this.callback = callback;
        this.config = config;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                callback.invoke(new AppConfig(config.base, 14));
                return Unit.INSTANCE;
            default:
                callback.invoke(AppConfig.copy(config, null, null, null, null, 11));
                return Unit.INSTANCE;
        }
    }
}

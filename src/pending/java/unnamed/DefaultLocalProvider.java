/*
 * Supplies default values for many lazily read slots through one Function0 class. The int given at
 * construction picks a branch in invoke. Each call runs that branch again, so branches that build
 * objects return a new instance each time. Branches return constants, fresh objects, null or Unit,
 * or pass through another library call's result. Two branches throw IllegalStateException instead
 * of returning, and branch 2 builds the ink brush preset map.
 */
package unnamed;

import android.util.Log;

import com.inmobi.ads.InMobiBanner;
import com.inmobi.media.K4;
import com.inmobi.media.Ld;

import java.util.Map;

public final class DefaultLocalProvider
		implements Function0
{

	/**
	 * Branch selector read on every invoke. Values 0 to 28 each have a case, and any other value,
	 * negatives included, reaches the default throw.
	 */
	public final int switchingField;
	public DefaultLocalProvider(int i)
	{
		super();
		switchingField = i;
	}
	@Override
	public final Object invoke()
	{
		switch (switchingField)
		{
			case 0:
				 
				// Passes through whatever InMobiBanner.e() returns, unchanged.
				return InMobiBanner.e() ;
			case 1:
				 
				StyleKey2 styleKey2 = StyleKeyHolder.KEY;
				return LocalDefaults.VALUE ;
			case 2:
			{	PresetHolder registryHolder = InkPresetRegistry.HOLDER;
				Map<ToolType,BrushFamily> presets = null;
				PressurePenVersion penVersion = PressurePenVersion.LATEST;
				if (penVersion == PressurePenVersion.V1)
				{
					Pair penPair = new Pair(ToolType.PEN,
							(BrushFamily) InkPresetRegistry.penBrushState.getValue());
					Pair markerPair = new Pair(ToolType.MARKER, InkPresetRegistry.createEraserBrush());
					SelfOverlap highlighterOverlap = SelfOverlap.DEFAULT;
					HighlighterVersion highlighterVersion = HighlighterVersion.LATEST;
					if (highlighterVersion == HighlighterVersion.V1)
					{
						// Looks up the highlighter brush state for the DEFAULT overlap mode. A
						// missing entry goes to the unrecognised-value report instead of producing
						// a highlighter pair.
						Object highlighterState = InkPresetRegistry.highlighterStates.get(highlighterOverlap);
						if (highlighterState != null)
						{
							Pair highlighterPair = new Pair(ToolType.HIGHLIGHTER,
									(BrushFamily) ((BrushState) highlighterState).getValue());
							ProcessInfoHelper dashedVersion = ProcessInfoHelper.DASHED_LINE_LATEST;
							if (dashedVersion == ProcessInfoHelper.DASHED_LINE_V1)
							{
								Pair dashedPair = new Pair(ToolType.DASHED,
										(BrushFamily) InkPresetRegistry.dashedBrushState.getValue());
								// Ensure the brush classes are initialised.
								PresetHolder styleHolder = StyleFactory.HOLDER;
								Object familyCompanion = BrushFamily.Companion;
								Object shapeCompanion = BrushShape.Companion;
								Object coatCompanion = BrushCoat.Companion;
								// The pencil combines a createShape(0.55f) coat with two more
								// coats: a noise-driven OPACITY coat and a pressure-wave-driven
								// SIZE coat.
								Pair pencilPair = new Pair(ToolType.PENCIL, new BrushFamily(new BrushShape(0.0f, 0.0f, 1.0f, 0.0f,
										ListUtils.listOf(new BrushCoat[] {
												StyleFactory.createShape(0.55f),
												new BrushCoat(new ColorFunction(BrushTarget.OPACITY, 0.55f, 1.0f,
														new NoiseFunction(7, 
																NoiseType.DISTANCE,
																0.6f)))
												, new BrushCoat(new ColorFunction(BrushTarget.SIZE, 1.0f,
														2.5f,
														new WaveFunction(WaveType.PRESSURE,
																1.2f)))
												}),
										251), "inkdraw:pencil"));
								// The brush pen's WIDTH coat is driven by a SpeedFunction with a
								// modulation, followed by a createShape(0.7f) coat.
								Pair brushPenPair = new Pair(ToolType.BRUSH_PEN, new BrushFamily(new BrushShape(0.0f, 0.0f, 1.0f, 0.0f,
										ListUtils.listOf(new BrushCoat[] {
												new BrushCoat(new ColorFunction(BrushTarget.WIDTH, 1.2f, 0.3f,
														new SpeedFunction(new ModifierSpec(19, 
																NoiseType.SPEED),
																new Modulation(new ActionLambda3(4, PredefinedEasing.DEFAULT), new WaveFunction(WaveType.SPEED,
																		60.0f), PredefinedEasing.DEFAULT)))
												), StyleFactory.createShape(0.7f)}),
										251), "inkdraw:brushpen"));
								// Calligraphy differs from the others in its first two shape
								// arguments (1.0 and 0.22) and has a single createShape(0.8f)
								// coat.
								Pair calligraphyPair = new Pair(ToolType.CALLIGRAPHY, new BrushFamily(new BrushShape(1.0f, 0.22f, 0.15f, 0.0f,
										ListUtils.singleton(StyleFactory.createShape(0.8f)),
										216), "inkdraw:calligraphy"));
								Object layerCompanion = ColorLayer.Companion;
								Object paintCompanion = BrushPaint.Companion;
								// Neon is built from two ColorLayer entries, each with its own
								// shape and paint, rather than from coats. It also passes
								// InputModel.defaultBuilder and an empty string to the family.
								Pair neonPair = new Pair(ToolType.NEON, new BrushFamily(ListUtils.listOf(new ColorLayer[] {
										new ColorLayer(new BrushShape(2.6f, 2.6f, 1.0f, 0.0f, null, 504),
												new BrushPaint(EmptyItems.INSTANCE, ListUtils.singleton(new ColorFunctionWrapper(new PresetLambda(22))), SelfOverlap.ACCUMULATE)),
										new ColorLayer(new BrushShape(0.0f, 0.0f, 1.0f, 0.0f, null, 507),
												new BrushPaint(
														4,
														ListUtils.singleton(new FillFunctionWrapper(new PresetLambda(21)))))}
							),
										InputModel.defaultBuilder, "", "inkdraw:neon"));
								// Rainbow and multicolour both vary HUE between 0 and 6.2831855.
								// Rainbow uses a repeating distance wave, while multicolour uses
								// distance noise.
								Pair rainbowPair = new Pair(ToolType.RAINBOW,
										new BrushFamily(new BrushShape(0.0f, 0.0f, 1.0f,
												0.0f, ListUtils.singleton(new BrushCoat(
														new ColorFunction(BrushTarget.HUE,
																0.0f, 6.2831855f,
																new WaveFunction(
																		WaveType.DISTANCE, 16.0f,
																		EasingCurve.REPEAT)))),
												251), "inkdraw:rainbow"));
								Pair multiPair = new Pair(ToolType.MULTI,
										new BrushFamily(new BrushShape(0.0f, 0.0f, 1.0f,
												0.0f,
												ListUtils.singleton(new BrushCoat(
														new ColorFunction(BrushTarget.HUE,
																0.0f, 6.2831855f,
																new NoiseFunction(31,
																		NoiseType.DISTANCE,
																		2.5f)))),
												251), "inkdraw:multicolor"));
								// Spray stacks three distance-noise coats, on SATURATION,
								// LUMINOSITY and OPACITY, each with its own seed-like int and
								// scale.
								Pair sprayPair = new Pair(ToolType.SPRAY,
										new BrushFamily(new BrushShape(0.12f, 0.12f,
												1.0f, 0.08f,
												ListUtils.listOf(new BrushCoat[] {
														new BrushCoat(new ColorFunction(BrushTarget.SATURATION,
																-0.5f, 0.5f,
																new NoiseFunction(11,
																		NoiseType.DISTANCE,
																		0.03f))),
												new BrushCoat(new ColorFunction(BrushTarget.LUMINOSITY,
																-0.5f, 0.5f,
																new NoiseFunction(23,
																		NoiseType.DISTANCE,
																		0.037f))),
												new BrushCoat(new ColorFunction(BrushTarget.OPACITY,
																0.3f, 1.0f,
																new NoiseFunction(5,
																		NoiseType.DISTANCE,
																		0.05f)))
												}),
												184), "inkdraw:spray"));
								// The dotted brush passes null where other shapes pass a coat
								// list.
								Pair dottedPair = new Pair(ToolType.DOTTED,
										new BrushFamily(new BrushShape(0.0f, 0.0f, 1.0f, 2.0f,
												null, 443), "inkdraw:dotted"));
								// The eraser reuses createEraserBrush, the same factory that
								// supplied the marker's family.
								Pair eraserPair = new Pair(ToolType.ERASER, InkPresetRegistry.createEraserBrush());
								// Kotlin's mapOf with a vararg keeps insertion order. These
								// thirteen pairs give thirteen entries as long as the tool types
								// are distinct.
								presets = MapsKt.mapOf(
									new Pair[] {
										penPair,
										markerPair,
										highlighterPair,
										dashedPair,
										pencilPair,
										brushPenPair,
										calligraphyPair,
										neonPair,
										rainbowPair,
										multiPair,
										sprayPair,
										dottedPair,
										eraserPair
									} );
							}
							else
							{
								NavigationState.reportUnsupported(dashedVersion, "Unsupported dashed line version: ");
							}
						}
						else
						{
							ValueErrors.reportUnrecognized(highlighterOverlap, "Unrecognized SelfOverlap value: ");
						}
					}
					else
					{
						NavigationState.reportUnsupported(highlighterVersion, "Unsupported highlighter version: ");
					}
				}
				else
				{
					NavigationState.reportUnsupported(penVersion, "Unsupported pressure pen version: ");
				}
				return presets;
		} 
			case 3:
				 
				return Unit.INSTANCE ;
			case 4:
				 
				boolean b = false ;
				try
				{
					// Loads the native library named ink. Any Throwable, link errors included, is
					// logged as a warning and leaves the result false. The boolean is returned
					// boxed as a Boolean.
					System.loadLibrary("ink") ;
					b = true ;
				}
				catch(Throwable t) {
					Log.w("InkSupport",
							"libink could not be loaded; drawing is unavailable on this install",
							t) ;
				}
				return b ;
			case 5:
				 
				return null;
			case 6:
				 
				// Returns a new Dp of 48 on every call.
				return new Dp(48.0f) ;
				
			case 7:
			case 8:
			case 9:
				 
				return Unit.INSTANCE ;
			case 10:
				 
				return LocalConfiguration.DEFAULT ;
			case 11:
				 
				return LocalContext.DEFAULT ;
			case 12:
				 
				return LocalFocus.DEFAULT ;
			case 13:
				 
				return LocalHaptic.DEFAULT ;
			case 14:
				 
				return LocalView.DEFAULT ;

			case 15:
				 
				// Passes through the result of the InMobi media helper K4.a().
				return K4.a() ;
			case 16:
				 
				// Returns the serializer for the media item's type field.
				return KlipyMediaItem.mediaTypeSerializer() ;
			case 17:
				 
				return MediaType.buildDescriptor() ;
			case 18:
				 
				return Unit.INSTANCE ;
			case 19:
				 
				// Returns a new empty Grid of 0 by 0 on each call.
				return new Grid(0, 0) ;
			case 20:
				 
				// Returns a new LayoutNodeState on each call, so callers never share one.
				return new LayoutNodeState() ;
			case 21:
				 
				return Ld.a() ;
			case 22:
			case 26:
			case 27:
				 
				// Selectors 22, 26 and 27 all yield null.
				return null ;
			case 23:
				 
				return LocalLifecycle.DEFAULT ;
			case 24:
				 
				return LocalSavedState.DEFAULT ;
			case 25:
				 
				// Never yields a value; selector 25 always throws with this message.
				throw new IllegalStateException(
						"CompositionLocal LocalLifecycleOwner not present") ;
			case 28:
				 
				StyleKey2 styleKey22 = SavedStateOwnerKeys.KEY;
				return ProcessInfoHelper.VARIANT_10 ;
			default:
				 
				// Every selector outside 0 to 28 ends here, not only the saved-state case that the
				// message names.
				throw new IllegalStateException(
						"CompositionLocal LocalSavedStateRegistryOwner not present") ;
		
		
		}
	 
	}
	/**
	 * Builds the same provider as the int constructor, with i choosing the branch.
	 */
	public DefaultLocalProvider(LocalProviderOwner owner, int i)
	{
		super();
		switchingField = i;
	}
}

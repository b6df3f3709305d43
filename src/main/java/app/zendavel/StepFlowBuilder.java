/*
 * Adapts an upstream source so that each collection passes through a SettingsFlowMapper. When b is
 * called, it builds a new mapper around the caller's collector, the shared settings and a variant
 * number derived from index, and hands that mapper to upstream.b with the same continuation. If
 * upstream suspends, the suspension marker is returned so the caller suspends too; otherwise b
 * finishes with l6.z_2.a. Because index is fixed at construction, one builder always yields the
 * same variant, and every collection gets its own mapper.
 */
package app.zendavel;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Holds no mutable state: the three final fields are set once, so one instance can be collected
 * any number of times, wrapping a new mapper each time.
 */
public final class StepFlowBuilder implements M6.i_2 {

    /**
     * The source being wrapped. Each call of b calls its b exactly once, handing it the new mapper
     * instead of the caller's collector.
     */
    public final M6.i_2 upstream;
    /**
     * This is the switch key, not the variant itself: 0–5 and 23–28 map to the same number, 6–15
     * and 17–21 shift up by one, 16 maps to 6, 22 maps to 17, and anything else goes to 29.
     */
    public final int index;
    // PrefsRepository is a Kotlin typealias of UserPreferences, which Java can't see.
    public final UserPreferences settings;

    /**
     * Argument order differs from field order: the source comes first, then the preferences, then
     * the index. For example, new StepFlowBuilder(src, prefs, 16) builds variant 6 mappers.
     */
    public StepFlowBuilder(M6.i_2 flowSource, UserPreferences prefsRepository, int i) {
        this.upstream = flowSource;
        this.index = i;
        this.settings = prefsRepository;
    }

    // Each index selects the mapper variant that wraps the collector
    @Override
    public final Object b(M6.j flowCollector, kotlin.coroutines.Continuation continuation) {
        // Over indexes 0–29 the switch maps one-to-one onto variants 0–29, so each variant is
        // reachable from exactly one index in that range.
        switch (index) {
            // Cases 0 through 5 pass the index through unchanged, so index 3 builds variant 3.
            case 0: {
                // The caller's continuation goes straight to upstream.b, so after a suspension
                // upstream resumes that continuation itself and the lines after this call do not
                // run again.
                Object result = this.upstream.b(new SettingsFlowMapper(flowCollector, settings, 0), continuation);
                // COROUTINE_SUSPENDED must go back unchanged so the caller suspends as well.
                // Turning it into l6.z_2.a would report the collection as finished while upstream
                // is still running.
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                // Upstream finished without suspending; its own return value is dropped and
                // l6.z_2.a is returned in its place.
                return l6.z_2.a;
            }
            case 1: {
                Object result = this.upstream.b(new SettingsFlowMapper(flowCollector, settings, 1), continuation);
                // This is the same suspension check as in case 0; every case repeats it so the
                // marker always propagates.
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return l6.z_2.a;
            }
            case 2: {
                Object result = this.upstream.b(new SettingsFlowMapper(flowCollector, settings, 2), continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return l6.z_2.a;
            }
            case 3: {
                Object result = this.upstream.b(new SettingsFlowMapper(flowCollector, settings, 3), continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return l6.z_2.a;
            }
            case 4: {
                Object result = this.upstream.b(new SettingsFlowMapper(flowCollector, settings, 4), continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return l6.z_2.a;
            }
            case 5: {
                Object result = this.upstream.b(new SettingsFlowMapper(flowCollector, settings, 5), continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return l6.z_2.a;
            }
            // From case 6 through 15 the variant is one above the index, so 6 gives 7 and 15 gives
            // 16, leaving variant 6 free.
            case 6: {
                Object result = this.upstream.b(new SettingsFlowMapper(flowCollector, settings, 7), continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return l6.z_2.a;
            }
            case 7: {
                Object result = this.upstream.b(new SettingsFlowMapper(flowCollector, settings, 8), continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return l6.z_2.a;
            }
            case 8: {
                Object result = this.upstream.b(new SettingsFlowMapper(flowCollector, settings, 9), continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return l6.z_2.a;
            }
            case 9: {
                Object result = this.upstream.b(new SettingsFlowMapper(flowCollector, settings, 10), continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return l6.z_2.a;
            }
            case 10: {
                Object result = this.upstream.b(new SettingsFlowMapper(flowCollector, settings, 11), continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return l6.z_2.a;
            }
            case 11: {
                Object result = this.upstream.b(new SettingsFlowMapper(flowCollector, settings, 12), continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return l6.z_2.a;
            }
            case 12: {
                Object result = this.upstream.b(new SettingsFlowMapper(flowCollector, settings, 13), continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return l6.z_2.a;
            }
            case 13: {
                Object result = this.upstream.b(new SettingsFlowMapper(flowCollector, settings, 14), continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return l6.z_2.a;
            }
            case 14: {
                Object result = this.upstream.b(new SettingsFlowMapper(flowCollector, settings, 15), continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return l6.z_2.a;
            }
            case 15: {
                Object result = this.upstream.b(new SettingsFlowMapper(flowCollector, settings, 16), continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return l6.z_2.a;
            }
            // Index 16 takes the variant 6 skipped above, so indexes 0–16 still cover variants
            // 0–16 once each.
            case 16: {
                Object result = this.upstream.b(new SettingsFlowMapper(flowCollector, settings, 6), continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return l6.z_2.a;
            }
            // Cases 17 to 21 shift up by one again, giving variants 18 to 22 and leaving 17 for
            // case 22.
            case 17: {
                Object result = this.upstream.b(new SettingsFlowMapper(flowCollector, settings, 18), continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return l6.z_2.a;
            }
            case 18: {
                Object result = this.upstream.b(new SettingsFlowMapper(flowCollector, settings, 19), continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return l6.z_2.a;
            }
            case 19: {
                Object result = this.upstream.b(new SettingsFlowMapper(flowCollector, settings, 20), continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return l6.z_2.a;
            }
            case 20: {
                Object result = this.upstream.b(new SettingsFlowMapper(flowCollector, settings, 21), continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return l6.z_2.a;
            }
            case 21: {
                Object result = this.upstream.b(new SettingsFlowMapper(flowCollector, settings, 22), continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return l6.z_2.a;
            }
            // Index 22 receives the left-over variant 17, closing the gap made by the shift above.
            case 22: {
                Object result = this.upstream.b(new SettingsFlowMapper(flowCollector, settings, 17), continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return l6.z_2.a;
            }
            // Cases 23 through 28 go back to passing the index unchanged.
            case 23: {
                Object result = this.upstream.b(new SettingsFlowMapper(flowCollector, settings, 23), continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return l6.z_2.a;
            }
            case 24: {
                Object result = this.upstream.b(new SettingsFlowMapper(flowCollector, settings, 24), continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return l6.z_2.a;
            }
            case 25: {
                Object result = this.upstream.b(new SettingsFlowMapper(flowCollector, settings, 25), continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return l6.z_2.a;
            }
            case 26: {
                Object result = this.upstream.b(new SettingsFlowMapper(flowCollector, settings, 26), continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return l6.z_2.a;
            }
            case 27: {
                Object result = this.upstream.b(new SettingsFlowMapper(flowCollector, settings, 27), continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return l6.z_2.a;
            }
            case 28: {
                Object result = this.upstream.b(new SettingsFlowMapper(flowCollector, settings, 28), continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return l6.z_2.a;
            }
            // Index 29 and every value outside 0–28, negative or larger, land here, so index 29,
            // 40 and -1 all build variant 29.
            default: {
                Object result = this.upstream.b(new SettingsFlowMapper(flowCollector, settings, 29), continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                // Even for an unknown index the call still reaches upstream; no case rejects the
                // index or throws.
                return l6.z_2.a;
            }
        }
    }
}

// Stand-in for Compose UI text's letter-spacing spans, in pixels and in em: they hold their spacing.
package spans

class SpacingSpan(val letterSpacing: Float)

class ScaledSpacingSpan(val letterSpacing: Float)

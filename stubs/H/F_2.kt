// Stand-in for Compose runtime's ComposerImpl under its shrunk name: the same stand-in as app.core.Composition, by alias.
package H

typealias F_2 = app.core.Composition

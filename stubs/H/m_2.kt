// Stand-in for Compose runtime's Composer under its shrunk name: the same stand-in as app.core.Composer, by alias.
package H

typealias m_2 = app.core.Composer

// Stand-in for Flutter's text input plugin under its shrunk name: a type only.
package io.flutter.plugin.editing

class i_2

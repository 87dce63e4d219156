// Stand-in for Brigadier's suggestions.
package com.mojang.brigadier.suggestion;

import java.util.List;

/**
 * Plain strings, without Brigadier's ranges.
 */
public record Suggestions(List<String> list) {
}

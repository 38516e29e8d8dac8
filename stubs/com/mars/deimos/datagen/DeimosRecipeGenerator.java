// Stand-in for Deimos' recipe generator: each generator emits its recipe's JSON to RECIPES.
package com.mars.deimos.datagen;

import java.util.*;

public final class DeimosRecipeGenerator {
    public static final List<String> RECIPES = new ArrayList<>();

    public static void createShapedRecipeJson(ArrayList<String> ingredients, ArrayList<String> pattern, String resultId, int resultCount) {
        emit("crafting_shaped\",\"pattern\":" + json(pattern) + ",\"key\":" + json(ingredients), resultId, resultCount);
    }

    public static void createShapelessRecipeJson(ArrayList<String> ingredients, String resultId, int resultCount) {
        emit("crafting_shapeless\",\"ingredients\":" + json(ingredients), resultId, resultCount);
    }

    public static void createItemConvertorJson(String ingredientId, String resultId, int resultCount) {
        emit("crafting_shapeless\",\"ingredients\":" + json(List.of(ingredientId)), resultId, resultCount);
    }

    public static void createStoneCuttingJson(String ingredientId, String resultId, int resultCount) {
        emit("stonecutting\",\"ingredient\":\"" + ingredientId + "\"", resultId, resultCount);
    }

    private static String json(List<String> values) {
        return values.stream().map(value -> "\"" + value + "\"").toList().toString().replace(", ", ",");
    }

    private static void emit(String typeAndBody, String resultId, int resultCount) {
        RECIPES.add("{\"type\":\"minecraft:" + typeAndBody + ",\"result\":{\"id\":\"" + resultId + "\",\"count\":" + resultCount + "}}");
    }
}

/*
 * Plain data holder for a recommend-tab config: a list of configs, each with a detail whose list
 * holds game cells, plus lists of strings and integers. All fields are public and the getters
 * return them as stored, so a list absent from the source stays null.
 */
package com.daltedex.smartdialer.home.recommend.bean;

import com.daltedex.smartdialer.gamecenter.model.GameBodyCell;

import java.util.List;

public class RecommendTabConfig {
    public List<Config> configs;
    public List<String> ezDivs;
    /** Reward ad units, e.g. 880115. */
    public List<Integer> rewardTus;
    public List<Integer> fullscreenTus;

    public List<Config> getConfigs() {
        return configs;
    }

    public static class Config {
        public Detail detail;

        public Detail getDetail() {
            return detail;
        }
    }

    public static class Detail {
        public List<GameBodyCell> list;

        public List<GameBodyCell> listData() {
            return list;
        }
    }
}

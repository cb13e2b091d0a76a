package com.game.baseutil.withdraw.model;

public class c {
}

package net.renmetia.hamahang.callback;

public class Constants {
}

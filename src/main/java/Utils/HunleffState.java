package Utils;

public enum HunleffState
{
}

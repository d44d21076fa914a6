package app.di;

public abstract class BaseViewModelComponent implements e.a.a.c.b.c_2.b_2, e.a.b.a {
}
